package app.di;

public interface NodeItemHolder {
    NodeItem getNodeItem();
}
