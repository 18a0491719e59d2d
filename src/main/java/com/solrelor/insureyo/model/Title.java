package com.solrelor.insureyo.model;

/**
 * A title choice (Mr, Mrs, ...): an id and a display name.
 */
public class Title {

    private final int id;
    private final String name;

    public Title(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
