// Stand-in for the OSS SDK's client interface (renamed).
package storage;

public interface Storage {
}
