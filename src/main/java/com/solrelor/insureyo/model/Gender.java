package com.solrelor.insureyo.model;

/**
 * A gender choice: an id and a display name.
 */
public class Gender {

    private final int id;
    private final String name;

    public Gender(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
