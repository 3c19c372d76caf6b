// Stand-in for Firestore's query: the documents that match every filter.
package com.google.firebase.firestore;

import core.DocumentFilter;
import java.util.List;
import java.util.stream.Collectors;
import model.Document;

public class h0_2 {
    public final List<DocumentFilter> filters;

    public h0_2(List filters) {
        this.filters = filters;
    }

    public List a(List<Document> documents) {
        return documents.stream().filter(d -> filters.stream().allMatch(f -> f.matches(d))).collect(Collectors.toList());
    }
}
