package com.solrelor.insureyo.model;

/**
 * A financial institution: an id and a display name.
 */
public class FinancialInstitution {

    private int id;
    private String name;

    public FinancialInstitution() {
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
