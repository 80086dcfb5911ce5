/*
 * Implements a SortedSet of events by delegating every operation to a backing set obtained from
 * PlatformHelper.provideHistory at construction. add goes through addEvent, and headSet, subSet
 * and tailSet cast their arguments to IEvent, so a non-event argument throws ClassCastException.
 * Ordering, duplicate rejection and thread-safety come from the backing set, and from its
 * comparator or the events' compareTo. equals and hashCode also defer to it. Serializing a history
 * works only if the backing set is Serializable.
 */
package com.renvenix.gametimers.component.event;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;

import unnamed.Injectable;
import unnamed.PlatformHelper;

public final class EventHistory implements Serializable, SortedSet {

    private static final long serialVersionUID = -863278714046632671L;

    /**
     * This is the only state. Its comparator, or the elements' natural ordering when that
     * comparator is null, decides order and which adds count as duplicates.
     */
    private final SortedSet history;

    @Injectable
    public EventHistory(final PlatformHelper platformHelper) {
        this.history = platformHelper.provideHistory();
    }

    public final boolean addEvent(final IEvent evt) {
        return history.add(evt);
    }

    @Override
    public final boolean add(Object object) {
        // The cast throws ClassCastException for any non-IEvent object before the backing set sees
        // it.
        return addEvent((IEvent) object);
    }

    @Override
    public final boolean addAll(Collection collection) {
        // addAll bypasses addEvent, so no IEvent cast happens here and the backing set alone
        // decides what it accepts.
        return history.addAll(collection);
    }

    @Override
    public final void clear() {
        history.clear();
    }

    @Override
    public final Comparator comparator() {
        return history.comparator();
    }

    @Override
    public final boolean contains(Object object) {
        return history.contains(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return history.containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        // Equality follows the backing set's contents rather than the identity of this wrapper.
        return history.equals(object);
    }

    @Override
    public final Object first() {
        // The cast only checks the element's type, and the value is still returned as Object. On
        // an empty set, first throws NoSuchElementException under the SortedSet contract.
        return (IEvent) history.first();
    }

    @Override
    public final int hashCode() {
        return history.hashCode();
    }

    @Override
    public final SortedSet headSet(Object o) {
        // The returned view belongs to the backing set, so changes made through it change this
        // history too.
        final IEvent x = (IEvent) o;
        return history.headSet(x);
    }

    @Override
    public final boolean isEmpty() {
        return history.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return history.iterator();
    }

    @Override
    public final Object last() {
        return (IEvent) history.last();
    }

    @Override
    public final boolean remove(Object object) {
        return history.remove(object);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return history.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return history.retainAll(collection);
    }

    @Override
    public final int size() {
        return history.size();
    }

    @Override
    public final SortedSet subSet(Object o, Object o2) {
        final IEvent x = (IEvent) o;
        final IEvent y = (IEvent) o2;
        return history.subSet(x,y);
    }

    @Override
    public final SortedSet tailSet(Object o) {
        final IEvent x = (IEvent) o;
        return history.tailSet(x);
    }

    @Override
    public final Object[] toArray() {
        return history.toArray();
    }

    @Override
    public final Object[] toArray(Object[] objects) {
        return history.toArray(objects);
    }

    @Override
    public final String toString() {
        // Holds the backing set's monitor while iterating, so writers that lock the same object
        // cannot change it during the listing.
        synchronized (history) {
            // The size is read once before the loop, which gives each entry the form "[1/3]
            // event".
            final String indexFormat = "/" + history.size() + "] ";
            final StringBuilder sb = new StringBuilder();
            // The header prints hashCode, which is the backing set's hash, as eight hex digits.
            sb.append(String.format("EventHistory @ %08X", hashCode()));
            int index = 0;
            // Unchecked cast, and each event's own toString text is appended.
            for (final IEvent event : (SortedSet<IEvent>) history) {
                sb.append("\n  [").append(++index).append(indexFormat).append(event);
            }
            return sb.toString();
        }
    }
}
