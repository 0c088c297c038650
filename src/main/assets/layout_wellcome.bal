[
{"name":"panel1","type":"Panel","parent":"","left":0,"top":0,"width":320,"height":480,"color":"#FFFDF5E6"},
{"name":"imglogow","type":"ImageView","parent":"panel1","left":88,"top":168,"width":144,"height":144,"image":"books.png"},
{"name":"lbltittle","type":"Label","parent":"panel1","left":0,"top":96,"width":320,"height":72,"text":"Pali Dictionary","textSize":36,"textColor":"#FF3E2723"},
{"name":"btcaidat","type":"Button","parent":"panel1","left":88,"top":322,"width":144,"height":36,"text":"Install","textColor":"#FFFFFFFF"}
]
