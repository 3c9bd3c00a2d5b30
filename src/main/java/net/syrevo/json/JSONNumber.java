package net.syrevo.json;

/**
 * A JSON number, readable as any of the boxed number types.
 */
public interface JSONNumber extends JSONValue {

	public Double getValue();

	public Integer getIntegerValue();

	public Long getLongValue();

	public Float getFloatValue();

	public Double getDoubleValue();
}
