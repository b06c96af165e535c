/*
 * Callbacks for showing or hiding loading, reporting an error message, and receiving a category
 * list.
 */
package com.mivarix.asyaqotqomar.views;

import com.mivarix.asyaqotqomar.models.Category;

import java.util.List;

public interface CategoryView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setCategory(List<Category> category);
}
