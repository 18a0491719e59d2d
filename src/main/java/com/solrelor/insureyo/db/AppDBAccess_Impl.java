/*
 * Stores and loads Appointment, Member and Product rows in a Room database behind the AppDBAccess
 * interface. The constructor builds four reusable statement adapters over one shared RoomDatabase:
 * inserts for each entity and an update for Member. Every write method wraps a single adapter call
 * in a begin/mark-successful/end transaction, so a thrown exception rolls back the whole call.
 * Every read method runs an unparameterised SELECT of a whole table and walks the cursor, copying
 * each column into a new model object by column name. The cursor and pooled query are released in
 * a finally block. Appointment and Product inserts replace conflicting rows, while Member inserts
 * and updates abort on conflict.
 */
package com.solrelor.insureyo.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrelor.insureyo.model.Appointment;
import com.solrelor.insureyo.model.Member;
import com.solrelor.insureyo.model.Product;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences unchecked and deprecation warnings across the class so the adapter and cursor code
 * compiles without warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDBAccess_Impl implements AppDBAccess {
  // Shared database handle. All four adapters are bound to it, and every method opens its
  // transaction or cursor on it, so all work here runs through the same connection rules.
  private final RoomDatabase db;

  // Reusable insert for Appointment. It is built once and shared by every call to
  // createAppointMent; its SQL replaces a conflicting row rather than failing.
  private final EntityInsertionAdapter<Appointment> insertionAdapterOfAppointment;

  // Reusable insert for Member used by cacheMember. Its SQL aborts on a constraint conflict
  // instead of replacing, so a duplicate key raises an exception.
  private final EntityInsertionAdapter<Member> insertionAdapterOfMember;

  // Reusable insert for Product, shared by cacheProduct and cacheProducts. A conflicting row is
  // replaced.
  private final EntityInsertionAdapter<Product> insertionAdapterOfProduct;

  // Reusable full-row Member update, shared by cacheNextOfKin and cacheAccount. It matches the row
  // by id.
  private final EntityDeletionOrUpdateAdapter<Member> updateAdapterOfMember;

  // Builds each adapter against the given database. Each anonymous subclass supplies its SQL
  // through createQuery and fills the positional parameters through bind, so the order of columns
  // in each SQL string must stay in step with the bind indexes.
  public AppDBAccess_Impl(RoomDatabase db) {
    this.db = db;
    // The Appointment insert writes four columns. The bind method below fills parameters 1 to 4 in
    // the same order as the column list.
    this.insertionAdapterOfAppointment = new EntityInsertionAdapter<Appointment>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL while any other id is written unchanged. For
        // example, an Appointment with id 0 goes in with a NULL id, while one with id 12 goes in
        // as 12. Under OR REPLACE, an existing row that conflicts with it on a key or unique
        // constraint is deleted first, and then the new row is written.
        return "INSERT OR REPLACE INTO `Appointment` (`id`,`name`,`time`,`date`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Fills the four placeholders from the Appointment getters, in column order. Position 1 is
      // id, then name, time and date.
      @Override
      public void bind(SupportSQLiteStatement stmt, Appointment value) {
        // The id is always bound as a number, so 0 is what the nullif above sees for an unset id.
        stmt.bindLong(1, value.getId());
        // String fields are checked before binding, so bindString is only ever given a non-null
        // value. A null name, time or date is stored as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
      }
    };
    // The Member insert covers 36 columns. Its bind method fills parameters 1 to 36 in the same
    // order as the column list.
    this.insertionAdapterOfMember = new EntityInsertionAdapter<Member>(db) {
      @Override
      public String createQuery() {
        // The column list and the 36 placeholders must stay aligned with the indexes in the bind
        // method below. Adding a column means adding a placeholder and a bind at the same
        // position. OR ABORT makes a key or unique conflict throw, which exits cacheMember before
        // the transaction is marked successful.
        return "INSERT OR ABORT INTO `Member` (`id`,`financial_company_id`,`surname`,`first_name`,`title`,`gender`,`phone_number`,`identification_no`,`identification_type`,`dob`,`nationality`,`residential_address`,`po_box`,`occupation`,`place_of_work`,`product_id`,`class_id`,`amount`,`frequency`,`userId`,`memberId`,`profilePic`,`identificationPic`,`next_surname`,`next_first_name`,`next_gender`,`next_phone`,`next_residential_address`,`next_pobox`,`next_customer_id`,`next_relationship`,`account_no`,`account_name`,`branch_name`,`customer_id`,`bank_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds every Member field by position. Strings go through a null check, and numeric fields
      // are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // The id fills the nullif(?, 0) slot, so a Member whose id is 0 is inserted with a NULL id
        // and any other id is written as given.
        stmt.bindLong(1, value.getId());
        // Numeric fields have no null branch. A value the caller never set is written as whatever
        // number the getter returns, not as NULL.
        stmt.bindLong(2, value.getFinancial_company_id());
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirst_name());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone_number());
        }
        if (value.getIdentification_no() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentification_no());
        }
        if (value.getIdentification_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdentification_type());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNationality());
        }
        if (value.getResidential_address() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResidential_address());
        }
        if (value.getPo_box() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPo_box());
        }
        if (value.getOccupation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOccupation());
        }
        if (value.getPlace_of_work() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlace_of_work());
        }
        // Positions 16 to 18 are product_id, class_id and amount. They are bound as longs whatever
        // their getter type, so an int value widens without change.
        stmt.bindLong(16, value.getProduct_id());
        stmt.bindLong(17, value.getClass_id());
        stmt.bindLong(18, value.getAmount());
        // Frequency sits between numeric columns at position 19. Skipping or reordering this bind
        // would shift every later value into the wrong column.
        if (value.getFrequency() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFrequency());
        }
        // Positions 20 and 21 are userId and memberId. They are stored separately from the id
        // column at position 1.
        stmt.bindLong(20, value.getUserId());
        stmt.bindLong(21, value.getMemberId());
        if (value.getProfilePic() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProfilePic());
        }
        if (value.getIdentificationPic() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIdentificationPic());
        }
        if (value.getNext_surname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNext_surname());
        }
        if (value.getNext_first_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNext_first_name());
        }
        if (value.getNext_gender() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNext_gender());
        }
        if (value.getNext_phone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNext_phone());
        }
        if (value.getNext_residential_address() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNext_residential_address());
        }
        if (value.getNext_pobox() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNext_pobox());
        }
        if (value.getNext_customer_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNext_customer_id());
        }
        if (value.getNext_relationship() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getNext_relationship());
        }
        if (value.getAccount_no() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAccount_no());
        }
        if (value.getAccount_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAccount_name());
        }
        if (value.getBranch_name() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBranch_name());
        }
        // The last two positions, 35 and 36, are customer_id and bank_id. They match the final two
        // names in the column list.
        stmt.bindLong(35, value.getCustomer_id());
        stmt.bindLong(36, value.getBank_id());
      }
    };
    // The Product insert writes six columns with a plain placeholder for id.
    this.insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(db) {
      @Override
      public String createQuery() {
        // There is no nullif on id here. A Product id of 0 is written as 0, and any row already
        // holding that key or a conflicting unique value is replaced. This is how cached products
        // are refreshed in place.
        return "INSERT OR REPLACE INTO `Product` (`id`,`name`,`company`,`categoryId`,`status`,`description`) VALUES (?,?,?,?,?,?)";
      }

      // Fills the six Product placeholders in column order. Company and categoryId are bound as
      // numbers, and the text fields get the null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The id is bound directly, so the caller decides the key for every Product row.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Company is bound as a long and categoryId follows at position 4, matching the column
        // list.
        stmt.bindLong(3, value.getCompany());
        stmt.bindLong(4, value.getCategoryId());
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
      }
    };
    // The Member update rewrites every column of the row whose id matches. It is used for both
    // next-of-kin and account saves.
    this.updateAdapterOfMember = new EntityDeletionOrUpdateAdapter<Member>(db) {
      @Override
      public String createQuery() {
        // The SET list assigns all 36 columns, not just the changed ones, and the WHERE takes a
        // 37th parameter. A Member passed in with only next-of-kin fields filled would overwrite
        // its other stored columns with null or 0, so callers must pass a complete Member. If no
        // row has that id, nothing changes and no error is raised. OR ABORT makes a constraint
        // conflict throw.
        return "UPDATE OR ABORT `Member` SET `id` = ?,`financial_company_id` = ?,`surname` = ?,`first_name` = ?,`title` = ?,`gender` = ?,`phone_number` = ?,`identification_no` = ?,`identification_type` = ?,`dob` = ?,`nationality` = ?,`residential_address` = ?,`po_box` = ?,`occupation` = ?,`place_of_work` = ?,`product_id` = ?,`class_id` = ?,`amount` = ?,`frequency` = ?,`userId` = ?,`memberId` = ?,`profilePic` = ?,`identificationPic` = ?,`next_surname` = ?,`next_first_name` = ?,`next_gender` = ?,`next_phone` = ?,`next_residential_address` = ?,`next_pobox` = ?,`next_customer_id` = ?,`next_relationship` = ?,`account_no` = ?,`account_name` = ?,`branch_name` = ?,`customer_id` = ?,`bank_id` = ? WHERE `id` = ?";
      }

      // Binds the same 36 values, in the same order, as the insert's bind method, then the id
      // again for the WHERE clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, Member value) {
        // The id is bound to both the SET id and the WHERE id. Both come from the same getter, so
        // the row keeps its key. For example, id 5 gives SET id = 5 WHERE id = 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFinancial_company_id());
        if (value.getSurname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSurname());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirst_name());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhone_number());
        }
        if (value.getIdentification_no() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdentification_no());
        }
        if (value.getIdentification_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdentification_type());
        }
        if (value.getDob() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDob());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNationality());
        }
        if (value.getResidential_address() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResidential_address());
        }
        if (value.getPo_box() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPo_box());
        }
        if (value.getOccupation() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOccupation());
        }
        if (value.getPlace_of_work() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlace_of_work());
        }
        // As in the insert, the numeric fields have no null handling. Whatever the Member holds
        // replaces the stored value.
        stmt.bindLong(16, value.getProduct_id());
        stmt.bindLong(17, value.getClass_id());
        stmt.bindLong(18, value.getAmount());
        if (value.getFrequency() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFrequency());
        }
        stmt.bindLong(20, value.getUserId());
        stmt.bindLong(21, value.getMemberId());
        if (value.getProfilePic() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProfilePic());
        }
        if (value.getIdentificationPic() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIdentificationPic());
        }
        if (value.getNext_surname() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getNext_surname());
        }
        if (value.getNext_first_name() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getNext_first_name());
        }
        if (value.getNext_gender() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getNext_gender());
        }
        if (value.getNext_phone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNext_phone());
        }
        if (value.getNext_residential_address() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getNext_residential_address());
        }
        if (value.getNext_pobox() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getNext_pobox());
        }
        if (value.getNext_customer_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getNext_customer_id());
        }
        if (value.getNext_relationship() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getNext_relationship());
        }
        if (value.getAccount_no() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getAccount_no());
        }
        if (value.getAccount_name() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getAccount_name());
        }
        if (value.getBranch_name() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getBranch_name());
        }
        stmt.bindLong(35, value.getCustomer_id());
        stmt.bindLong(36, value.getBank_id());
        // Parameter 37 selects the row to update. It must be the same id as parameter 1, or the
        // row's key would be moved to a new value.
        stmt.bindLong(37, value.getId());
      }
    };
  }

  // Inserts one appointment inside its own transaction. A conflicting row is replaced, and the
  // method returns nothing.
  @Override
  public void createAppointMent(final Appointment appointment) {
    // Refuses to run this blocking write inside a suspending Room transaction, which prevents
    // mixing the two kinds of transaction on one connection.
    db.assertNotSuspendingTransaction();
    // The transaction must begin before the insert so the insert and the commit decision apply to
    // the same unit of work.
    db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped, and endTransaction in the finally
      // block rolls the insert back.
      insertionAdapterOfAppointment.insert(appointment);
      // Marks the work for commit. The actual commit happens in endTransaction.
      db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the connection
      // is not left inside an open transaction.
      db.endTransaction();
    }
  }

  // Inserts a Member and returns the row id the insert reports. A key or unique conflict throws
  // instead of returning.
  @Override
  public long cacheMember(final Member member) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // insertAndReturnId hands back the rowid of the new row. When the Member's id was 0, this is
      // the id the database chose for it.
      long _result = insertionAdapterOfMember.insertAndReturnId(member);
      db.setTransactionSuccessful();
      // The return happens after the transaction is marked successful. endTransaction still runs
      // in the finally block before the value reaches the caller.
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  // Inserts or replaces a single Product in its own transaction, following the same begin, mark
  // and end pattern as the other writes.
  @Override
  public void cacheProduct(final Product product) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfProduct.insert(product);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Inserts or replaces the whole list inside one transaction, so a failure on any element rolls
  // back all earlier elements of the same call. An empty list runs no inserts and commits an empty
  // transaction.
  @Override
  public void cacheProducts(final List<Product> products) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter binds and runs the shared statement once per element, in list order. Duplicate
      // ids within the list leave the last one stored, because each replaces the one before.
      insertionAdapterOfProduct.insert(products);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Saves next-of-kin data by rewriting the entire Member row with the given id. Any field the
  // caller left empty is cleared in the stored row.
  @Override
  public void cacheNextOfKin(final Member member) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the full-row UPDATE. Its affected-row count is ignored, so a Member whose id
      // matches no row is silently skipped.
      updateAdapterOfMember.handle(member);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Saves account data through the same full-row update as cacheNextOfKin. The two methods behave
  // identically, and both need a fully populated Member.
  @Override
  public void cacheAccount(final Member member) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The same update statement and id matching as in cacheNextOfKin. Only the caller's intent
      // differs.
      updateAdapterOfMember.handle(member);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Reads every Appointment row into a new list. An empty table gives an empty list, never null.
  @Override
  public List<Appointment> getAppointments() {
    // There is no WHERE or ORDER BY clause, so the order of the list is whatever order SQLite
    // returns the rows in.
    final String _sql = "SELECT * FROM Appointment";
    // Takes a query object from Room's pool with zero bind arguments. It must be given back with
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The query runs outside a transaction and without cancellation support, since no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here,
      // before any rows are read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized from the cursor's row count up front, so adding the rows does not grow
      // it.
      final List<Appointment> _result = new ArrayList<Appointment>(_cursor.getCount());
      // Each step of the loop builds one fresh Appointment, so the returned objects share no state
      // with each other.
      while(_cursor.moveToNext()) {
        final Appointment _item;
        _item = new Appointment();
        final int _tmpId;
        // The id is read as an int and set directly, with no null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // isNull keeps a stored NULL as a Java null instead of turning it into a string.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      // Returns inside the try block, so the finally block still closes the cursor and releases
      // the query.
      return _result;
    } finally {
      // The cursor is closed first. Then the pooled query is returned, and it must not be used
      // after release.
      _cursor.close();
      // Gives the query object back to Room's pool so later queries can reuse it.
      _statement.release();
    }
  }

  // Reads all Product rows in the same way as getAppointments. Numbers are read with getInt, and
  // text columns keep NULL as null.
  @Override
  public List<Product> readProducts() {
    final String _sql = "SELECT * FROM Product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // All six column positions are resolved once by name. A renamed or missing column fails here
      // rather than partway through the rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "company");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is sized to the row count, and an empty Product table returns an empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpCompany;
        // Company and categoryId have no null check. They are read straight as ints, the
        // counterpart of the bindLong calls in the insert.
        _tmpCompany = _cursor.getInt(_cursorIndexOfCompany);
        _item.setCompany(_tmpCompany);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads every Member row with all 36 columns into new Member objects. Text columns keep NULL as
  // null, and numeric columns are read directly.
  @Override
  public List<Member> readMembers() {
    final String _sql = "SELECT * FROM Member";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // All 36 positions are looked up by name before the loop. A missing column throws at once,
      // and the order of these lookups does not need to match the table.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFinancialCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "financial_company_id");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfIdentificationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "identification_no");
      final int _cursorIndexOfIdentificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "identification_type");
      final int _cursorIndexOfDob = CursorUtil.getColumnIndexOrThrow(_cursor, "dob");
      final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "nationality");
      final int _cursorIndexOfResidentialAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "residential_address");
      final int _cursorIndexOfPoBox = CursorUtil.getColumnIndexOrThrow(_cursor, "po_box");
      final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
      final int _cursorIndexOfPlaceOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "place_of_work");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "memberId");
      final int _cursorIndexOfProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePic");
      final int _cursorIndexOfIdentificationPic = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationPic");
      final int _cursorIndexOfNextSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "next_surname");
      final int _cursorIndexOfNextFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "next_first_name");
      final int _cursorIndexOfNextGender = CursorUtil.getColumnIndexOrThrow(_cursor, "next_gender");
      final int _cursorIndexOfNextPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "next_phone");
      final int _cursorIndexOfNextResidentialAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "next_residential_address");
      final int _cursorIndexOfNextPobox = CursorUtil.getColumnIndexOrThrow(_cursor, "next_pobox");
      final int _cursorIndexOfNextCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "next_customer_id");
      final int _cursorIndexOfNextRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "next_relationship");
      final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "account_no");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_name");
      final int _cursorIndexOfBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "branch_name");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_id");
      // The list is sized from the row count. An empty Member table returns an empty list.
      final List<Member> _result = new ArrayList<Member>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Member _item;
        _item = new Member();
        final long _tmpId;
        // The Member id is read with getLong, while the other numeric Member columns below are
        // read with getInt.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpFinancial_company_id;
        // financial_company_id is read as an int with no null check, mirroring its plain bindLong
        // on write.
        _tmpFinancial_company_id = _cursor.getInt(_cursorIndexOfFinancialCompanyId);
        _item.setFinancial_company_id(_tmpFinancial_company_id);
        final String _tmpSurname;
        if (_cursor.isNull(_cursorIndexOfSurname)) {
          _tmpSurname = null;
        } else {
          _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
        }
        _item.setSurname(_tmpSurname);
        final String _tmpFirst_name;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirst_name = null;
        } else {
          _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirst_name(_tmpFirst_name);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpPhone_number;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhone_number = null;
        } else {
          _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhone_number(_tmpPhone_number);
        final String _tmpIdentification_no;
        if (_cursor.isNull(_cursorIndexOfIdentificationNo)) {
          _tmpIdentification_no = null;
        } else {
          _tmpIdentification_no = _cursor.getString(_cursorIndexOfIdentificationNo);
        }
        _item.setIdentification_no(_tmpIdentification_no);
        final String _tmpIdentification_type;
        if (_cursor.isNull(_cursorIndexOfIdentificationType)) {
          _tmpIdentification_type = null;
        } else {
          _tmpIdentification_type = _cursor.getString(_cursorIndexOfIdentificationType);
        }
        _item.setIdentification_type(_tmpIdentification_type);
        final String _tmpDob;
        if (_cursor.isNull(_cursorIndexOfDob)) {
          _tmpDob = null;
        } else {
          _tmpDob = _cursor.getString(_cursorIndexOfDob);
        }
        _item.setDob(_tmpDob);
        final String _tmpNationality;
        if (_cursor.isNull(_cursorIndexOfNationality)) {
          _tmpNationality = null;
        } else {
          _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        }
        _item.setNationality(_tmpNationality);
        final String _tmpResidential_address;
        if (_cursor.isNull(_cursorIndexOfResidentialAddress)) {
          _tmpResidential_address = null;
        } else {
          _tmpResidential_address = _cursor.getString(_cursorIndexOfResidentialAddress);
        }
        _item.setResidential_address(_tmpResidential_address);
        final String _tmpPo_box;
        if (_cursor.isNull(_cursorIndexOfPoBox)) {
          _tmpPo_box = null;
        } else {
          _tmpPo_box = _cursor.getString(_cursorIndexOfPoBox);
        }
        _item.setPo_box(_tmpPo_box);
        final String _tmpOccupation;
        if (_cursor.isNull(_cursorIndexOfOccupation)) {
          _tmpOccupation = null;
        } else {
          _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
        }
        _item.setOccupation(_tmpOccupation);
        final String _tmpPlace_of_work;
        if (_cursor.isNull(_cursorIndexOfPlaceOfWork)) {
          _tmpPlace_of_work = null;
        } else {
          _tmpPlace_of_work = _cursor.getString(_cursorIndexOfPlaceOfWork);
        }
        _item.setPlace_of_work(_tmpPlace_of_work);
        final int _tmpProduct_id;
        // product_id, class_id and amount are read as ints. The writes bind them as longs, so
        // stored values round-trip as long as they fit in an int.
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProduct_id(_tmpProduct_id);
        final int _tmpClass_id;
        _tmpClass_id = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClass_id(_tmpClass_id);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpFrequency;
        if (_cursor.isNull(_cursorIndexOfFrequency)) {
          _tmpFrequency = null;
        } else {
          _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
        }
        _item.setFrequency(_tmpFrequency);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final int _tmpMemberId;
        _tmpMemberId = _cursor.getInt(_cursorIndexOfMemberId);
        _item.setMemberId(_tmpMemberId);
        final String _tmpProfilePic;
        if (_cursor.isNull(_cursorIndexOfProfilePic)) {
          _tmpProfilePic = null;
        } else {
          _tmpProfilePic = _cursor.getString(_cursorIndexOfProfilePic);
        }
        _item.setProfilePic(_tmpProfilePic);
        final String _tmpIdentificationPic;
        if (_cursor.isNull(_cursorIndexOfIdentificationPic)) {
          _tmpIdentificationPic = null;
        } else {
          _tmpIdentificationPic = _cursor.getString(_cursorIndexOfIdentificationPic);
        }
        _item.setIdentificationPic(_tmpIdentificationPic);
        final String _tmpNext_surname;
        if (_cursor.isNull(_cursorIndexOfNextSurname)) {
          _tmpNext_surname = null;
        } else {
          _tmpNext_surname = _cursor.getString(_cursorIndexOfNextSurname);
        }
        _item.setNext_surname(_tmpNext_surname);
        final String _tmpNext_first_name;
        if (_cursor.isNull(_cursorIndexOfNextFirstName)) {
          _tmpNext_first_name = null;
        } else {
          _tmpNext_first_name = _cursor.getString(_cursorIndexOfNextFirstName);
        }
        _item.setNext_first_name(_tmpNext_first_name);
        final String _tmpNext_gender;
        if (_cursor.isNull(_cursorIndexOfNextGender)) {
          _tmpNext_gender = null;
        } else {
          _tmpNext_gender = _cursor.getString(_cursorIndexOfNextGender);
        }
        _item.setNext_gender(_tmpNext_gender);
        final String _tmpNext_phone;
        if (_cursor.isNull(_cursorIndexOfNextPhone)) {
          _tmpNext_phone = null;
        } else {
          _tmpNext_phone = _cursor.getString(_cursorIndexOfNextPhone);
        }
        _item.setNext_phone(_tmpNext_phone);
        final String _tmpNext_residential_address;
        if (_cursor.isNull(_cursorIndexOfNextResidentialAddress)) {
          _tmpNext_residential_address = null;
        } else {
          _tmpNext_residential_address = _cursor.getString(_cursorIndexOfNextResidentialAddress);
        }
        _item.setNext_residential_address(_tmpNext_residential_address);
        final String _tmpNext_pobox;
        if (_cursor.isNull(_cursorIndexOfNextPobox)) {
          _tmpNext_pobox = null;
        } else {
          _tmpNext_pobox = _cursor.getString(_cursorIndexOfNextPobox);
        }
        _item.setNext_pobox(_tmpNext_pobox);
        final String _tmpNext_customer_id;
        if (_cursor.isNull(_cursorIndexOfNextCustomerId)) {
          _tmpNext_customer_id = null;
        } else {
          _tmpNext_customer_id = _cursor.getString(_cursorIndexOfNextCustomerId);
        }
        _item.setNext_customer_id(_tmpNext_customer_id);
        final String _tmpNext_relationship;
        if (_cursor.isNull(_cursorIndexOfNextRelationship)) {
          _tmpNext_relationship = null;
        } else {
          _tmpNext_relationship = _cursor.getString(_cursorIndexOfNextRelationship);
        }
        _item.setNext_relationship(_tmpNext_relationship);
        final String _tmpAccount_no;
        if (_cursor.isNull(_cursorIndexOfAccountNo)) {
          _tmpAccount_no = null;
        } else {
          _tmpAccount_no = _cursor.getString(_cursorIndexOfAccountNo);
        }
        _item.setAccount_no(_tmpAccount_no);
        final String _tmpAccount_name;
        if (_cursor.isNull(_cursorIndexOfAccountName)) {
          _tmpAccount_name = null;
        } else {
          _tmpAccount_name = _cursor.getString(_cursorIndexOfAccountName);
        }
        _item.setAccount_name(_tmpAccount_name);
        final String _tmpBranch_name;
        if (_cursor.isNull(_cursorIndexOfBranchName)) {
          _tmpBranch_name = null;
        } else {
          _tmpBranch_name = _cursor.getString(_cursorIndexOfBranchName);
        }
        _item.setBranch_name(_tmpBranch_name);
        final int _tmpCustomer_id;
        _tmpCustomer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        _item.setCustomer_id(_tmpCustomer_id);
        final int _tmpBank_id;
        _tmpBank_id = _cursor.getInt(_cursorIndexOfBankId);
        _item.setBank_id(_tmpBank_id);
        _result.add(_item);
      }
      // Returns the filled list from inside the try block. The cursor and pooled query are still
      // released by the finally block below.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this class needs no type converters, since every column here maps to a String or
  // a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
