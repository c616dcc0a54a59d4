// Stand-in for Realm's io.realm.Realm: a handle on a small object store, one per file, kept in memory and saved to that file.
package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Table;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm {

  private static final Map<String, Store> STORES = new HashMap<String, Store>();

  // The shared state of one file: reads synchronize on it, a write transaction holds its writeLock.
  static final class Store {
    final long id;
    final File file;
    final ImplicitTransaction group;
    final ReentrantLock writeLock = new ReentrantLock();
    final Set<Class<?>> checkedModels = new HashSet<Class<?>>();

    Store(long id, File file, ImplicitTransaction group) {
      this.id = id;
      this.file = file;
      this.group = group;
    }
  }

  final Store store;
  boolean closed;

  private Realm(Store store) {
    this.store = store;
  }

  // The app's default store: the file "default.realm" in the context's files folder.
  public static Realm getInstance(Context context) {
    return open(new File(context.getFilesDir(), "default.realm"));
  }

  static synchronized Realm open(File file) {
    Store store = STORES.get(file.getAbsolutePath());
    if (store == null) {
      store = new Store(STORES.size() + 1, file, file.exists() ? read(file) : new ImplicitTransaction());
      STORES.put(file.getAbsolutePath(), store);
    }
    return new Realm(store);
  }

  private static ImplicitTransaction read(File file) {
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
      return (ImplicitTransaction) in.readObject();
    } catch (IOException | ClassNotFoundException e) {
      throw new IllegalStateException("Cannot read " + file, e);
    }
  }

  /**
   * Only this handle is marked closed and the shared store stays open, whereas Realm releases the
   * file's resources once its last instance is closed.
   */
  public void close() {
    closed = true;
  }

  /**
   * Only closing is checked here, while Realm also throws when an instance is used on a thread
   * other than the one that opened it.
   */
  void checkIfValid() {
    if (closed) {
      throw new IllegalStateException("This Realm instance has already been closed");
    }
  }

  long getId() {
    return store.id;
  }

  String getPath() {
    return store.file.getAbsolutePath();
  }

  public void beginTransaction() {
    checkIfValid();
    store.writeLock.lock();
  }

  // Saves the whole store to its file and ends the transaction.
  public void commitTransaction() {
    try {
      synchronized (store) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(store.file))) {
          out.writeObject(store.group);
        }
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot write " + store.file, e);
    } finally {
      store.writeLock.unlock();
    }
  }

  public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
    return new RealmQuery<E>(this, clazz);
  }

  public <E extends RealmObject> E createObject(Class<E> clazz) {
    // No write transaction is required here, while Realm throws IllegalStateException when an
    // object is created outside one.
    Table table = getTable(clazz);
    long rowIndex;
    synchronized (store) {
      rowIndex = table.addEmptyRow();
    }
    return get(clazz, rowIndex);
  }

  <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
    E object = createObject(clazz);
    object.row.setString(getTable(clazz).getPrimaryKey(), (String) primaryKeyValue);
    return object;
  }

  // Upserts through the model proxy's copyOrUpdate; a managed object is handed to the proxy class it already is.
  @SuppressWarnings("unchecked")
  public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
    checkIfValid();
    Class<?> clazz = object.realm != null ? object.getClass().getSuperclass() : object.getClass();
    return (E) callProxy(clazz, "copyOrUpdate", new Class<?>[] {Realm.class, clazz, boolean.class, Map.class},
        this, object, true, new HashMap<RealmObject, RealmObject>());
  }

  <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
    Table table = getTable(clazz);
    E object;
    try {
      object = clazz.cast(proxyClass(clazz).getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    object.realm = this;
    synchronized (store) {
      object.row = table.getRow(rowIndex);
    }
    return object;
  }

  // The model's table, created and checked by its proxy on the store's first use of the model.
  Table getTable(Class<? extends RealmObject> clazz) {
    checkIfValid();
    synchronized (store) {
      if (!store.checkedModels.contains(clazz)) {
        Class<?>[] types = {ImplicitTransaction.class};
        callProxy(clazz, "initTable", types, store.group);
        callProxy(clazz, "validateTable", types, store.group);
        store.checkedModels.add(clazz);
      }
      return store.group.getTable("class_" + clazz.getSimpleName());
    }
  }

  private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
    return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
  }

  private static Object callProxy(Class<?> clazz, String method, Class<?>[] types, Object... args) {
    try {
      return proxyClass(clazz).getMethod(method, types).invoke(null, args);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
