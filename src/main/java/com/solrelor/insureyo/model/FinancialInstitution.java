package com.solrelor.insureyo.model;

/**
 * A financial institution. CustomersFragment only declares a list of them, so it has no members.
 */
public class FinancialInstitution {
}
