package com.hy.p.video;

/**
 * The names of a list of filters and which one is chosen.
 */
public class MvFilterHelper {
    private final String[] names;
    private int selected;

    public MvFilterHelper(String[] names) {
        this.names = names;
    }

    public void select(int position) {
        selected = position;
    }

    public String getName(int position) {
        return names[position];
    }

    public String[] getNames() {
        return names;
    }
}
