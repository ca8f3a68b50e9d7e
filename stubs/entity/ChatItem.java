// Stand-in for BRVAH's MultiItemEntity (renamed): an item that names its own view type.
package entity;

public interface ChatItem {
    int getItemType();
}
