// Stand-in for the OSS SDK's result base class (renamed).
package model;

public abstract class BaseResult {
}
