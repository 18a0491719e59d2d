package com.solrelor.insureyo.model;

/**
 * A payment frequency choice: an id and a display name.
 */
public class Frequency {

    private int id;
    private String name;

    public Frequency() {
    }

    public Frequency(int id, String name) {
        this.id = id;
        this.name = name;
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
}
