package com.solrelor.insureyo.model;

/**
 * A payment frequency choice: an id and a display name.
 */
public class Frequency {

    private final int id;
    private final String name;

    public Frequency(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
