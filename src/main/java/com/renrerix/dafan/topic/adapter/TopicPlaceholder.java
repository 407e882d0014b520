/*
 * Declares an empty package-private class with no members.
 */
package com.renrerix.dafan.topic.adapter;

class TopicPlaceholder {}
