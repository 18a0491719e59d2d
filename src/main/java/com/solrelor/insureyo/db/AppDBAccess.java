/*
 * Declares the queries Room implements over the Appointment, Member and Product tables: inserts
 * that add or overwrite rows, updates matched on Member's id, and reads that each return a whole
 * table.
 */
package com.solrelor.insureyo.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.solrelor.insureyo.model.Appointment;
import com.solrelor.insureyo.model.Member;
import com.solrelor.insureyo.model.Product;

import java.util.List;

/**
 * Reads and writes of the local cache: appointments, members stored offline and products.
 */
@Dao
public interface AppDBAccess {

    /**
     * REPLACE overwrites the appointment with the same id; an id of 0 gets a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void createAppointMent(Appointment appointment);

    /**
     * Returns the rowid of the new member.
     */
    @Insert
    long cacheMember(Member member);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void cacheProduct(Product product);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void cacheProducts(List<Product> products);

    /**
     * Rewrites every column of the row whose id matches; with no match, nothing changes.
     */
    @Update
    void cacheNextOfKin(Member member);

    @Update
    void cacheAccount(Member member);

    @Query("SELECT * FROM Appointment")
    List<Appointment> getAppointments();

    @Query("SELECT * FROM Product")
    List<Product> readProducts();

    @Query("SELECT * FROM Member")
    List<Member> readMembers();
}
