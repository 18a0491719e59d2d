package com.solrelor.insureyo.model;

/**
 * A nationality choice: an id and a display name.
 */
public class Nationality {

    private int id;
    private String name;

    public Nationality() {
    }

    public Nationality(int id, String name) {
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
