// Stand-in for Realm's io.realm.RealmList: a plain list when unmanaged, a live view of a row's link list when managed.
package io.realm;

import io.realm.internal.LinkView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmObject> extends AbstractList<E> {

  private final List<E> unmanagedList;
  private final Class<E> clazz;
  private final LinkView view;
  private final Realm realm;

  public RealmList() {
    unmanagedList = new ArrayList<E>();
    clazz = null;
    view = null;
    realm = null;
  }

  RealmList(Class<E> clazz, LinkView view, Realm realm) {
    unmanagedList = null;
    this.clazz = clazz;
    this.view = view;
    this.realm = realm;
  }

  @Override
  public E get(int location) {
    return view == null ? unmanagedList.get(location) : realm.get(clazz, view.getTargetRowIndex(location));
  }

  @Override
  public int size() {
    return view == null ? unmanagedList.size() : (int) view.size();
  }

  // A managed list only links objects that are already managed.
  @Override
  public boolean add(E object) {
    if (view == null) {
      return unmanagedList.add(object);
    }
    view.add(object.row.getIndex());
    return true;
  }

  @Override
  public void clear() {
    if (view == null) {
      unmanagedList.clear();
    } else {
      view.clear();
    }
  }
}
