/*
 * Marker interface with no methods; SavedGifAdapter casts the instance it holds to
 * SavedGifActivity to use it.
 */
package app.preview2;

public interface SavedGifCallback {}
