// Stand-in for Firestore's remote document cache, in memory.
package com.google.firebase.firestore.local;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import model.Document;
import model.DocumentKey;
import model.IndexOffset;

public class RemoteDocumentCache {
    public final Map<DocumentKey, Document> documents = new HashMap<>();

    public Map getAll(String collectionGroup, IndexOffset offset, int count) {
        return documents.values().stream()
                .filter(d -> d.key.collectionGroup().equals(collectionGroup)
                        && IndexOffset.fromDocument(d).compareTo(offset) > 0)
                .sorted(Comparator.comparing(IndexOffset::fromDocument)).limit(count)
                .collect(Collectors.toMap(d -> d.key, d -> d, (a, b) -> a, HashMap::new));
    }

    /**
     * Hands back the stored instance, where Firestore's memory cache returns a mutable copy.
     */
    public Document get(DocumentKey key) {
        Document document = documents.get(key);
        return document != null ? document : Document.newInvalidDocument(key);
    }
}
