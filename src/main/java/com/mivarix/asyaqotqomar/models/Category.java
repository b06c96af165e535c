package com.mivarix.asyaqotqomar.models;

/**
 * Read-only holder for one category as returned by the Presenter calls. Field names are the JSON
 * names the backend sends.
 */
public class Category {
    private int id;
    private String category_name;

    public Category(int id, String category_name) {
        this.id = id;
        this.category_name = category_name;
    }

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
