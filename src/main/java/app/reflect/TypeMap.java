/*
 * Fixed-size hash table from Type to value that matches keys by reference identity rather than
 * equals, chaining colliding entries in linked nodes, and never resizes. The bucket index is the
 * identity hash masked with bucketCount - 1, so bucketCount must be a power of two: with 16
 * buckets the mask is 15 and every bucket is reachable.
 */
package app.reflect;

import java.lang.reflect.Type;

public class TypeMap<V> {
    private final int mask;
    private final Node<V>[] buckets;

    public TypeMap(int bucketCount) {
        this.mask = bucketCount - 1;
        this.buckets = new Node[bucketCount];
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public final V get(Type key) {
        int i = System.identityHashCode(key) & mask;

        for (Node<V> node = buckets[i]; node != null; node = node.next) {
            if (key == node.key) {
                return node.value;
            }
        }

        return null;
    }

    /**
     * Overwrites the value of an identical key and returns true; otherwise pushes a new node at
     * the head of the chain and returns false.
     */
    public boolean put(Type key, V value) {
        int hash = System.identityHashCode(key);
        int i = hash & mask;

        for (Node<V> node = buckets[i]; node != null; node = node.next) {
            if (key == node.key) {
                node.value = value;
                return true;
            }
        }

        buckets[i] = new Node<V>(key, value, hash, buckets[i]);
        return false;
    }


    protected final static class Node<V> {
        public final Type key;
        public final Node<V> next;
        public final int hash;
        public V value;

        public Node(Type key, V value, int hash, Node<V> next) {
            this.key = key;
            this.value = value;
            this.next = next;
            this.hash = hash;
        }

    }
}
