package com.solrelor.insureyo.model;

/**
 * An identity document type choice: an id and a display name.
 */
public class IDType {

    private final int id;
    private final String name;

    public IDType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
