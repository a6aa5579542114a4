{
  "script": "LS_mylay",
  "width": 320,
  "height": 480,
  "views": [
    {"name": "pnlMain", "type": "panel", "event": "pnlMain", "left": 0, "top": 0, "width": 320, "height": 480,
     "views": [
      {"name": "sbRed", "type": "b4xseekbar", "event": "sbRed", "left": 22, "top": 40, "width": 276, "height": 29},
      {"name": "sbGreen", "type": "b4xseekbar", "event": "sbGreen", "left": 22, "top": 110, "width": 276, "height": 29},
      {"name": "sbBlue", "type": "b4xseekbar", "event": "sbBlue", "left": 22, "top": 180, "width": 276, "height": 29},
      {"name": "lblRes", "type": "label", "event": "lblRes", "left": 4, "top": 412, "width": 56, "height": 44,
       "color": "#FF2E5E8C", "text": "Copy", "textColor": "#FFFFFFFF", "textSize": 14, "gravity": 17}
    ]}
  ]
}
