/*
 * Server error body plus helpers that turn it into text. getFromRetrofitError first parses the
 * HTTP body as an ErrorResponse. If that fails, it falls back to the HTTP reason and status when
 * there is a response, and otherwise to the exception's message. It then fills in error if still
 * missing. getErrorMessage and showMultilineError build display text from error and its details.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.app.Activity;

import com.lannoren.appmakerstorenative.utils.Toaster;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

public class ErrorResponse
{
	public Error error;

	public String token;

	public int status;

	@SerializedName("stamp_data_id")
	public long stampDataId;

	public static ErrorResponse getFromRetrofitError(RetrofitError e)
	{
		ErrorResponse errorResponse = null;
		try
		{
			// getBodyAs throws when the body is not matching JSON; the exception is logged, and
			// the fallbacks below take over.
			errorResponse = (ErrorResponse) e.getBodyAs(ErrorResponse.class);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		if (errorResponse == null && e.getResponse() != null)
		{
			errorResponse = new ErrorResponse(e.getResponse().getReason());
			errorResponse.status = e.getResponse().getStatus();
		}
		else if (errorResponse == null)
		{
			errorResponse = new ErrorResponse(e.getLocalizedMessage());
		}

		// A parsed body can lack an error object; this makes sure every result from this method
		// has one.
		if (errorResponse.error == null)
		{
			errorResponse.error = new Error();
			errorResponse.error.message = e.getLocalizedMessage();
		}

		return errorResponse;
	}

	@Override
	public String toString()
	{
		// Falls back to "Network error" when no error object is set.
		if (error != null) return error.message;
		else return "Network error";
	}

	public ErrorResponse()
	{
	}

	public ErrorResponse(String errorMessage)
	{
		if (error == null)
		{
			error = new Error();
		}
		error.message = errorMessage;
	}

	public void showMultilineError(Activity activity)
	{
		StringBuilder builder = new StringBuilder();

		// Expects error to be set; it is read without a null check.
		if (error.message != null)
		{
			builder.append(error.message);
			builder.append("\n");
		}
		if (error.details != null && error.details.errorsMap != null)
		{
			// Each key is followed by a colon and then each of its messages on its own line. For
			// example, message "Invalid" and email ["taken"] give "Invalid\nemail:\ntaken".
			for (Map.Entry<String, List<String>> entry : error.details.errorsMap.entrySet())
			{
				String key = entry.getKey();
				List<String> list = entry.getValue();
				builder.append(key);
				builder.append(":");

				for (String val : list)
				{
					builder.append("\n");
					builder.append(val);
				}
			}
		}

		Toaster.showMultilineError(activity, builder.toString());
	}

	public String getErrorMessage()
	{
		String message = null;
		if (error != null)
		{
			message = error.message;
			// Base messages replace the top-level message, each followed by a newline, so
			// ["A","B"] gives "A\nB\n".
			if (error.details != null && error.details.base != null && error.details.base.size() > 0)
			{
				StringBuilder builder = new StringBuilder();
				for (String val : error.details.base)
				{
					builder.append(val);
					builder.append("\n");
				}
				message = builder.toString();
			}
		}
		return message;
	}

	public static class Error
	{
		public static final String STATUS_LOCKED = "app_blocked";

		public String message;
		public String code;
		public Details details;
	}

	public static class Details
	{
		public List<String> email;
		public List<String> login;
		public ArrayList<String> base;
		public Map<String, List<String>> errorsMap;
	}
}
