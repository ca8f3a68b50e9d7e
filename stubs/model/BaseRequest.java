// Stand-in for the OSS SDK's request base class (renamed).
package model;

public abstract class BaseRequest {
}
