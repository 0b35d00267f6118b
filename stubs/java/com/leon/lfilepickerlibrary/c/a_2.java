// Stand-in for the parameter object of the file picker library LFilePicker, which Maven Central
// does not serve, under the name the app calls it by: the picker's options, sent to the picker
// activity as one Serializable (extra "param"). The setters are the ones the app calls; the
// picker activity reads the options back through the getters.
package com.leon.lfilepickerlibrary.c;

import java.io.Serializable;

public class a_2 implements Serializable {
    private String startPath;
    private int theme;
    private String rootPath;
    private int titleStyle;
    private String title;
    private int subtitle;
    private boolean checkable;
    private String filter;
    private int filterType;
    private String[] fileTypes;
    private String prefix;
    private int maxCount;
    private boolean showHidden;
    private String fileName;
    private long maxSize;
    private boolean mirror;

    public void a(String startPath) { this.startPath = startPath; }
    public void a(int theme) { this.theme = theme; }
    public void b(String rootPath) { this.rootPath = rootPath; }
    public void b(int titleStyle) { this.titleStyle = titleStyle; }
    public void c(String title) { this.title = title; }
    public void c(int subtitle) { this.subtitle = subtitle; }
    public void a(boolean checkable) { this.checkable = checkable; }
    public void d(String filter) { this.filter = filter; }
    public void d(int filterType) { this.filterType = filterType; }
    public void a(String[] fileTypes) { this.fileTypes = fileTypes; }
    public void e(String prefix) { this.prefix = prefix; }
    public void e(int maxCount) { this.maxCount = maxCount; }
    public void b(boolean showHidden) { this.showHidden = showHidden; }
    public void f(String fileName) { this.fileName = fileName; }
    public void a(long maxSize) { this.maxSize = maxSize; }
    public void c(boolean mirror) { this.mirror = mirror; }

    public String getStartPath() { return startPath; }
    public int getTheme() { return theme; }
    public String getRootPath() { return rootPath; }
    public int getTitleStyle() { return titleStyle; }
    public String getTitle() { return title; }
    public String[] getFileTypes() { return fileTypes; }
    public int getMaxCount() { return maxCount; }
    public boolean isShowHidden() { return showHidden; }
    public long getMaxSize() { return maxSize; }
}
