/*
 * Callbacks for showing or hiding loading, reporting an error message, and receiving the
 * home-banner Story list.
 */
package com.mivarix.asyaqotqomar.views;

import com.mivarix.asyaqotqomar.models.Story;

import java.util.List;

public interface HomeBannerView {
    void showLoading();
    void hideLoading();
    void onErrorLoading(String message);
    void setHomeBanner(List<Story> story);
}
