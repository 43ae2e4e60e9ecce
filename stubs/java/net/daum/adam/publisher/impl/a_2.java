// Stand-in for the Ad@m SDK's ad error type, which the failure listener receives.
package net.daum.adam.publisher.impl;

public class a_2 {
}
