/*
 * Builds what Room needs to run AppDB over one SQLite file: an open helper whose delegate creates,
 * drops, opens and validates the three tables, an invalidation tracker over the same tables, and a
 * DAO made once. After doing its own work, the delegate passes each lifecycle event on to the
 * callbacks registered with the builder, held in mCallbacks. onOpen stores the connection in
 * mDatabase and starts change tracking before those callbacks run. The same hash is given as both
 * the current and the legacy identity. clearAllTables empties all three tables in one transaction
 * and then compacts the file.
 */
package com.solrelor.insureyo.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDB, written as Room's annotation processor would write it. It creates
 * the Appointment, Member and Product tables with the columns AppDBAccess_Impl reads and writes,
 * checks an existing file against them on open, and hands out one AppDBAccess_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDB_Impl extends AppDB {
  // Volatile so a thread that reads it without the lock in appDBAccess sees the DAO fully built by
  // another thread, not a partly constructed one.
  private volatile AppDBAccess _appDBAccess;

  // Room calls this while initialising the database; the returned helper opens the file lazily,
  // and the RoomOpenHelper callback runs the delegate below on that first open.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The identity hash stored in room_master_table must match this one when an existing file is
    // opened, or Room refuses it. Version changes without a migration drop and recreate the tables
    // when the builder allows destructive migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // IF NOT EXISTS lets this run against a file that already holds some of the tables without
      // failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // An integer primary key with AUTOINCREMENT lets the nullif(?, 0) inserts of Appointment
        // and Member get a fresh id. Product keeps the server's id as its key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Appointment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `time` TEXT, `date` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `financial_company_id` INTEGER NOT NULL, `surname` TEXT, `first_name` TEXT, `title` TEXT, `gender` TEXT, `phone_number` TEXT, `identification_no` TEXT, `identification_type` TEXT, `dob` TEXT, `nationality` TEXT, `residential_address` TEXT, `po_box` TEXT, `occupation` TEXT, `place_of_work` TEXT, `product_id` INTEGER NOT NULL, `class_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `frequency` TEXT, `userId` INTEGER NOT NULL, `memberId` INTEGER NOT NULL, `profilePic` TEXT, `identificationPic` TEXT, `next_surname` TEXT, `next_first_name` TEXT, `next_gender` TEXT, `next_phone` TEXT, `next_residential_address` TEXT, `next_pobox` TEXT, `next_customer_id` TEXT, `next_relationship` TEXT, `account_no` TEXT, `account_name` TEXT, `branch_name` TEXT, `customer_id` INTEGER NOT NULL, `bank_id` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER NOT NULL, `name` TEXT, `company` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `status` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // The master table keeps one row under a fixed id; INSERT OR REPLACE rewrites that row's
        // hash rather than adding a second one when this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '834a04151e3508003db4272076f5bf00')");
      }

      // Drops only the three entity tables; room_master_table stays, and the INSERT OR REPLACE in
      // createAllTables overwrites its hash when the tables are recreated.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Appointment`");
        db.execSQL("DROP TABLE IF EXISTS `Member`");
        db.execSQL("DROP TABLE IF EXISTS `Product`");
        // Reads mCallbacks once into a local, so the null check and the loop use the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only the registered callbacks; the tables already exist, because for a new file
      // createAllTables runs before this.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before change tracking is initialised on the same connection, and both
        // happen before the user callbacks, so those callbacks see a fully opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any FTS sync triggers before a migration changes the tables; none of the three
      // tables here is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no triggers to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table found in the file with the one the entities describe. A mismatch is
      // reported with both descriptions and the file is not used as it is.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each Column is name, type affinity, NOT NULL flag, position in the primary key and
        // default value: id is NOT NULL at position 1, while name, time and date are nullable, at
        // position 0 and with no default.
        final HashMap<String, TableInfo.Column> _columnsAppointment = new HashMap<String, TableInfo.Column>(4);
        _columnsAppointment.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppointment.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected Appointment table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppointment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppointment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppointment = new TableInfo("Appointment", _columnsAppointment, _foreignKeysAppointment, _indicesAppointment);
        // TableInfo.read builds the same kind of description from the file itself, so equals
        // compares the file's table with the expected one column by column.
        final TableInfo _existingAppointment = TableInfo.read(db, "Appointment");
        // For example, a file whose Appointment table lacks date, or declares name NOT NULL, fails
        // here, and the later tables are not checked.
        if (!_infoAppointment.equals(_existingAppointment)) {
          return new RoomOpenHelper.ValidationResult(false, "Appointment(com.solrelor.insureyo.model.Appointment).\n"
                  + " Expected:\n" + _infoAppointment + "\n"
                  + " Found:\n" + _existingAppointment);
        }
        // Member expects 36 columns: id alone is the primary key, the eight other integer columns
        // are NOT NULL, matching Member's int fields, and the 27 text columns may be null.
        final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(36);
        _columnsMember.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("financial_company_id", new TableInfo.Column("financial_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("identification_no", new TableInfo.Column("identification_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("identification_type", new TableInfo.Column("identification_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("dob", new TableInfo.Column("dob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("nationality", new TableInfo.Column("nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("residential_address", new TableInfo.Column("residential_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("po_box", new TableInfo.Column("po_box", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("occupation", new TableInfo.Column("occupation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("place_of_work", new TableInfo.Column("place_of_work", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("class_id", new TableInfo.Column("class_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("frequency", new TableInfo.Column("frequency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("memberId", new TableInfo.Column("memberId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("profilePic", new TableInfo.Column("profilePic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("identificationPic", new TableInfo.Column("identificationPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_surname", new TableInfo.Column("next_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_first_name", new TableInfo.Column("next_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_gender", new TableInfo.Column("next_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_phone", new TableInfo.Column("next_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_residential_address", new TableInfo.Column("next_residential_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_pobox", new TableInfo.Column("next_pobox", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_customer_id", new TableInfo.Column("next_customer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("next_relationship", new TableInfo.Column("next_relationship", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("account_no", new TableInfo.Column("account_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("account_name", new TableInfo.Column("account_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("branch_name", new TableInfo.Column("branch_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMember.put("bank_id", new TableInfo.Column("bank_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMember = new TableInfo("Member", _columnsMember, _foreignKeysMember, _indicesMember);
        // A Member table read from a file with fewer columns, such as one missing bank_id, fails
        // this comparison, and the message lists both column sets.
        final TableInfo _existingMember = TableInfo.read(db, "Member");
        if (!_infoMember.equals(_existingMember)) {
          return new RoomOpenHelper.ValidationResult(false, "Member(com.solrelor.insureyo.model.Member).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        // Product's id is primary key position 1 like the others; company and categoryId are NOT
        // NULL integers, while name, status and description are nullable text.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(6);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("company", new TableInfo.Column("company", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "Product");
        // Product is checked last, so this result is only reached when Appointment and Member
        // already matched.
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.solrelor.insureyo.model.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // All three tables matched; the file is used as it is, and the null message means there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "834a04151e3508003db4272076f5bf00", "834a04151e3508003db4272076f5bf00");
    // The file name comes from the builder's configuration; Room leaves it null for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder, so a different SQLite implementation can be plugged
    // in there without changing this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty: no table here has an FTS shadow table and AppDB declares no views, so
    // the tracker watches just the three entity tables named below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Appointment", "Member", "Product");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together: if any throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Appointment`");
      _db.execSQL("DELETE FROM `Member`");
      _db.execSQL("DELETE FROM `Product`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs first, so the checkpoint and VACUUM happen outside this method's
      // transaction, even after a failed delete.
      super.endTransaction();
      // The checkpoint and VACUUM give the freed pages back to the file system.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while an outer transaction, such as a
      // runInTransaction around this call, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which converter classes the DAO needs, as AppDBAccess_Impl reports them; Room
    // uses this map to check the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDBAccess.class, AppDBAccess_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: version 1 has no auto-migrations, so there are no specs to supply.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist; moving past version 1 needs a migration added on the builder, or
    // destructive migration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Made on first use and then shared, so every caller of this database gets the same DAO.
  @Override
  public AppDBAccess appDBAccess() {
    // Fast path once the DAO exists: reading the volatile field avoids taking the lock on every
    // call.
    if (_appDBAccess != null) {
      return _appDBAccess;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads that both saw null above still create only
        // one AppDBAccess_Impl.
        if(_appDBAccess == null) {
          _appDBAccess = new AppDBAccess_Impl(this);
        }
        return _appDBAccess;
      }
    }
  }
}
