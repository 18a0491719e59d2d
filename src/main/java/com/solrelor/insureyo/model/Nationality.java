package com.solrelor.insureyo.model;

/**
 * A nationality choice: an id and a display name.
 */
public class Nationality {

    private final int id;
    private final String name;

    public Nationality(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
