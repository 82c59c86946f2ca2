/*
 * Names three post filters: all posts, own posts, followed posts.
 */
package com.lannoren.appmakerstorenative.gadgets.dogpal

enum class PostType {
    ALL_POSTS,
    MY_POSTS,
    FOLLOW_POSTS
}
