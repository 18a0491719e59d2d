package com.solrelor.insureyo.model;

/**
 * One entry of a premium's policy approvals: the policy id and its number.
 */
public class Policy {

    private int policy_id;
    private String policy_number;

    public Policy() {
    }

    public int getPolicy_id() {
        return policy_id;
    }

    public void setPolicy_id(int policy_id) {
        this.policy_id = policy_id;
    }

    public String getPolicy_number() {
        return policy_number;
    }

    public void setPolicy_number(String policy_number) {
        this.policy_number = policy_number;
    }
}
