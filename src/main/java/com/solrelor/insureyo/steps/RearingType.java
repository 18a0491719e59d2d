/*
 * Lists the kinds of rearing a RearingDetailsView step can collect.
 */
package com.solrelor.insureyo.steps;

enum RearingType {
    LIVESTOCK, AQUACULTURE, POULTRY
}
