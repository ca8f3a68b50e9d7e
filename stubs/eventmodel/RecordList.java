// Stand-in for the immutable list type of the SDK event model (eventmodel.RecordList): used only as a
// property type in eventmodel.EventRecord.
package eventmodel;

import java.util.List;

public abstract class RecordList<E> implements List<E> {
}
