/*
 * Presents a List as a Queue with the head at index 0. offer and add append at the end, while peek
 * and poll read or take the first element. element and remove(), by contrast, throw when the queue
 * is empty instead of returning null. Every other call forwards to the wrapped list, which is kept
 * by reference, so changes through either view show in both.
 */
package app.ads2;

import util.ObjectUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListQueue<E> implements Queue<E> {

  public final List<E> list;

  public ListQueue(List<E> list) {
    this.list = list;
  }

  @Override
  public final E element() {
    // Empty is detected by peek returning null, so a null stored at the head also makes this
    // throw.
    E element = peek();
    if (element == null) {
      throw new NoSuchElementException();
    }
    return element;
  }

  @Override
  public final boolean remove(Object object) {
    return list.remove(object);
  }

  @Override
  public final Object[] toArray() {
    return list.toArray();
  }

  @Override
  public final E remove() {
    E element = poll();
    if (element == null) {
      throw new NoSuchElementException();
    }
    return element;
  }

  @Override
  public final <T> T[] toArray(T[] array) {
    return list.toArray(array);
  }

  @Override
  public final E get(int position) {
    return list.get(position);
  }

  @Override
  public final boolean add(E e) {
    return list.add(e);
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection) {
    return list.addAll(collection);
  }

  @Override
  public final void clear() {
    list.clear();
  }

  @Override
  public final boolean contains(Object o) {
    return list.contains(o);
  }

  @Override
  public final boolean containsAll(Collection<?> collection) {
    return list.containsAll(collection);
  }

  @Override
  public final boolean equals(Object o) {
    // Equality and hash code are those of the wrapped list.
    return list.equals(o);
  }

  @Override
  public final int hashCode() {
    return list.hashCode();
  }

  @Override
  public final boolean isEmpty() {
    return list.isEmpty();
  }

  @Override
  public final Iterator<E> iterator() {
    return list.iterator();
  }

  @Override
  public final void removeAt(int position) {
    ObjectUtils.removeAt(list, position);
  }

  @Override
  public final boolean offer(E e) {
    // Never refuses an element unless the list's own add does.
    return list.add(e);
  }

  @Override
  public final E peek() {
    if (list.isEmpty()) {
      return null;
    } else {
      return list.get(0);
    }
  }

  @Override
  public final E poll() {
    if (list.isEmpty()) {
      return null;
    } else {
      // Taking from index 0 shifts all remaining elements down on an array-backed list.
      return list.remove(0);
    }
  }

  @Override
  public final boolean removeAll(Collection<?> collection) {
    return list.removeAll(collection);
  }

  @Override
  public final boolean retainAll(Collection<?> collection) {
    return list.retainAll(collection);
  }

  @Override
  public final int size() {
    return list.size();
  }

}
