/*
 * Marker interface with no methods, bounding the model type parameters.
 */
package cn.zallero.adandroidnativeapp.base;

public interface BaseModel {
}
