package com.torbetro.mall.model.data;

// the same plate list as the circle lists' (CircleData)
public class SearchPlateData extends CircleData {

}
