// Stand-in for Realm's LinkView: a row's list of links, kept as target row indices.
package io.realm.internal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LinkView implements Serializable {

  private final List<Long> targets = new ArrayList<Long>();

  public void add(long targetRowIndex) {
    targets.add(targetRowIndex);
  }

  public void clear() {
    targets.clear();
  }

  public long size() {
    return targets.size();
  }

  public long getTargetRowIndex(long position) {
    return targets.get((int) position);
  }
}
