package com.solrelor.insureyo.model;

/**
 * One entry of a premium's policy approvals. CustomerActivity only declares a list of them, so
 * it has no members.
 */
public class Policy {
}
