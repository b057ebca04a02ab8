package com.com.em.api.model;

/**
 * An entry of a card scan's result list (CardSync.GetPdfDetails keeps the list, which nothing
 * fills yet).
 */
public class CardSyncModel {
}
