/*
 * Read-only premium breakdown in Doubles; only valueToBeInsured may be null.
 */
package com.solrelor.insureyo.model

data class PremiumPayable(
    val premiumToBePaid: Double,
    val netBasicPremium: Double,
    val trainingLevy: Double,
    val netPremiumPayable: Double,
    val valueToBeInsured: Double?
)
