package com.solrelor.insureyo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.solrelor.insureyo.model.Appointment;
import com.solrelor.insureyo.model.Member;
import com.solrelor.insureyo.model.Product;

/**
 * The app's Room database. Room.databaseBuilder loads its implementation, AppDB_Impl, by name.
 */
@Database(entities = {Appointment.class, Member.class, Product.class}, version = 1, exportSchema = false)
public abstract class AppDB extends RoomDatabase {

    public abstract AppDBAccess appDBAccess();
}
