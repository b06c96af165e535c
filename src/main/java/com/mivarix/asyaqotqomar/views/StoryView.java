/*
 * Same callback shape as the category view, but the delivered list holds Story items.
 */
package com.mivarix.asyaqotqomar.views;

import com.mivarix.asyaqotqomar.models.Story;

import java.util.List;

public interface StoryView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setStory(List<Story> story);
}
