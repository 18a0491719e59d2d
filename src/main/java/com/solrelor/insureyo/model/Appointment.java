package com.solrelor.insureyo.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A meeting with a client, stored in the Appointment table. An id of 0 lets SQLite assign a new
 * one on insert.
 */
@Entity
public class Appointment {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String time;
    private String date;

    public Appointment() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
