// Stand-in for Firestore's query: the documents that match every filter.
package core;

import java.util.List;
import java.util.stream.Collectors;
import model.Document;

public class Query {
    public final List<DocumentFilter> filters;

    public Query(List filters) {
        this.filters = filters;
    }

    public List filter(List<Document> documents) {
        return documents.stream().filter(d -> filters.stream().allMatch(f -> f.matches(d))).collect(Collectors.toList());
    }
}
