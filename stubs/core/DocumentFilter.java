// Stand-in for Firestore's field filter: the field equals the value.
package core;

import java.util.Objects;
import model.Document;

public class DocumentFilter {
    public final String field;
    public final Object value;

    public DocumentFilter(String field, Object value) {
        this.field = field;
        this.value = value;
    }

    public boolean matches(Document document) {
        return document.isFoundDocument() && Objects.equals(document.data.get(field), value);
    }
}
