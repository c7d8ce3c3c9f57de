package com.example.jc.a25xh.entity;

import java.util.List;

/**
 * Groups two lists, Banners and News, each named after its element type and returned exactly as
 * set, or null if never set.
 */
public class GetAllMobileNewsData {
    private List<Banners> Banners;
    private List<News> News;

    public void setBanners(List<Banners> Banners) {
        this.Banners = Banners;
    }

    public List<Banners> getBanners() {
        return Banners;
    }

    public void setNews(List<News> News) {
        this.News = News;
    }

    public List<News> getNews() {
        return News;
    }
}
