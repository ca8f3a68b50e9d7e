package model;

/**
 * Whose hairstyles the hairstyle screen shows.
 */
public enum Sex {
    MAN,
    WOMAN
}
