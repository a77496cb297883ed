/*
 * Each click of the search button trims the typed text and passes it to search. search refuses an
 * empty term with a toast; otherwise it sends one API request and stores it in request before
 * enqueueing it. A response that gets through the check is delivered on the main looper and
 * replaces the list's adapter with a new RVAdapter. A failed call shows a toast instead.
 */
package com.example.addonsforminecraft;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the addons that match a typed term, through the main list's API call, without ad rows.
 */
public class Activity_Search extends AppCompatActivity {
    /**
     * Sent as the page size and also used as the length of the view-type array handed to
     * RVAdapter.
     */
    int limit = 100;
    private EditText term;
    private RecyclerView results;
    /** The latest search; an answer to an older one is dropped. */
    private Call<List<Addon>> request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        term = findViewById(R.id.search_term);
        results = findViewById(R.id.search_results);
        results.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes a term of only spaces count as empty, so it is refused.
                search(term.getText().toString().trim());
            }
        });
    }

    private void search(String filter) {
        if (filter.isEmpty()) {
            Toast.makeText(this, "Type a word to search for.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Assigned before enqueue, so the check in onResponse already sees this call as the
        // latest; page 1 and an empty sort are always sent.
        request = ApiClient.getClient().create(Apiinterface.class).getItemview(filter, 1, limit, "");
        request.enqueue(new Callback<List<Addon>>() {
            @Override
            public void onResponse(Call<List<Addon>> call, Response<List<Addon>> response) {
                if (call != request) return;
                // All ITEM view types: no ad rows.
                results.setAdapter(new RVAdapter(response.body(), new int[limit]));
            }

            @Override
            public void onFailure(Call<List<Addon>> call, Throwable t) {
                Toast.makeText(Activity_Search.this, "Could not load the addons.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
