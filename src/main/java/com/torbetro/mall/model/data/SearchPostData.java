package com.torbetro.mall.model.data;

// the same list of plate and post records as the post lists' (PostData)
public class SearchPostData extends PostData {

}
